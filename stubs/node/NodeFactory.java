package node;

/** ComposeUiNode's constructor lambda type under a readable name. */
public interface NodeFactory extends r0.i_2 {}
