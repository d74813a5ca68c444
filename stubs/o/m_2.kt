package o

/** Context-menu status as the files name it (foundation's internal ContextMenuState.Status); a plain instance means closed. */
open class m_2
