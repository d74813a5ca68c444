package enums;

import java.util.AbstractList;
import java.util.RandomAccess;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** kotlin.enums' EnumEntriesList: the entries of an enum as a list, handing on to the real EnumEntries. */
public final class EnumEntryList<E extends Enum<E>> extends AbstractList<E> implements RandomAccess, java.io.Serializable {
    private final EnumEntries<E> entries;

    public EnumEntryList(E[] entries) {
        this.entries = EnumEntriesKt.enumEntries(entries);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
