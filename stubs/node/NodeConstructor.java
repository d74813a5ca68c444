package node;

/** ComposeUiNode's constructor lambda type under a readable name. */
public interface NodeConstructor extends r0.i_2 {}
