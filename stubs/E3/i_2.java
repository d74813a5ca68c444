package E3;

import kotlinx.serialization.descriptors.StructureKind;

public final class i_2 {
    public static final StructureKind b = StructureKind.CLASS.INSTANCE;
    public static final StructureKind e = StructureKind.OBJECT.INSTANCE;

    private i_2() {
    }
}
