package node;

/** ComposeUiNode's setter lambda type under a readable name. */
public interface NodeSetter extends r0.h_2 {}
