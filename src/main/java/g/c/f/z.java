/*
 * Stores a growable list of ints in a primitive array while exposing it as a list of Integer. The
 * boxed methods add, set, get and add(index, e) delegate to the int methods g, K, x and h. n is
 * the backing array and o the number of slots in use. Each mutating method calls b() before
 * touching n. When the array fills, it grows to o*3/2+1.
 */
package g.c.f;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * A list of ints on top of a primitive array.
 */
final class z extends c<Integer> 
    implements a0.g_2, RandomAccess, a1 {
    
    /**
     * Shared empty instance backed by a zero-length array; m() is called on it once, when the
     * class loads.
     */
    private static final z p = new z(new int[0], 0);
    static {
        p.m();
    }

    /**
     * Only slots 0..o-1 are live; slots from o up to n.length-1 keep stale values that no method
     * reads.
     */
    private int[] n;
    private int o;
    
    /**
     * Starts with room for ten ints before the first growth.
     */
    z() {
        this(new int[10], 0);
    }
    
    private z(final int[] n, final int o) {
        this.n = n;
        this.o = o;
    }
    
    private void h(final int index, final int element) {
        b();
        // index may equal o, which appends at the end.
        if (index < 0 || index > o) {
            throw new IndexOutOfBoundsException(z(index));
        }
        
        int[] newElements;
        // If there is spare room, the tail shifts right in place. Otherwise the head and tail are
        // copied into a new array around the gap at index; for example, a full array of 10 grows
        // to 16.
        if (o < n.length) {
            // Shift n[index, ...] one place to the right
            System.arraycopy(
                    n, index, n, index + 1, o - index
            );
            newElements = n;
        } else {
            int newCapacity = o * 3 / 2 + 1;
            newElements = new int[newCapacity];
            System.arraycopy(n, 0, newElements, 0, index);
            System.arraycopy(
                    n, index, newElements, index + 1, o - index
            );
        }
        
        newElements[index] = element;
        n = newElements;
        ++o;
        ++modCount;
    }
    
    /**
     * Unlike h, this rejects index == o, because it checks an existing slot.
     */
    private void j(final int index) {
        if (index < 0 || index >= o) {
            throw new IndexOutOfBoundsException(z(index));
        }
    }
    
    private String z(final int index) {
        return "Index:" + index + ", Size:" + o;
    }
    
    @Override
    public a0.g_2 p( final int capacity ) {
        // The copy keeps the o elements and pads the rest with zeros up to capacity; a capacity
        // below o would drop elements, so it is refused.
        if ( capacity < o ) {
            throw new IllegalArgumentException();
        }
        return new z(Arrays.copyOf(n,capacity), o );
    }
    
    @Override
    public Integer remove(final int index) {
        b();
        j(index);
        int old = n[index];
        
        final int length1 = o - index - 1;
        // Removing the last element needs no shift; decrementing o simply forgets its slot.
        if (index < o - 1) {
            // Shift n[index + 1, ...] one place to the left
            System.arraycopy(n, index + 1, n, index, length1);
        }
        
        o--;
        ++modCount;
        
        return old;
    }
    
    @Override
    public Integer set(int index, Integer element) {
        // element is unboxed for K, so a null element throws NullPointerException.
        return K(index, element);
    }
    
    public int K(int index, int element) {
        b();
        j(index);
        
        int old = n[index];
        n[index] = element;
        
        return old;
    }
    
    @Override
    public boolean addAll(Collection<? extends Integer> collection) {
        b();
        
        a0.a(collection);
        if (collection instanceof z) {
            z list = (z) collection;
            int otherCount = list.o;
            if (otherCount == 0) {
                return false;
            }
            
            int newCapacity = o + otherCount;
            // Checked before growing, because o + otherCount above Integer.MAX_VALUE wraps to a
            // negative size. Growth here is exact, with no spare slots.
            if (Integer.MAX_VALUE - o < otherCount) {
                throw new OutOfMemoryError();
            }
            
            if (newCapacity > n.length) {
                n = Arrays.copyOf(n, newCapacity);
            }
            
            System.arraycopy(list.n, 0, n, o, list.o);
            o = newCapacity;
            ++modCount;
            return true;
        } else {
            return super.addAll(collection);
        }
    }
    
    @Override
    public void add(final int index, final Integer element) {
        h(index, element);
    }
    
    @Override
    public boolean contains(final Object obj) {
        return indexOf(obj) != -1;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // A list of another type falls back to the inherited comparison. Two z lists compare only
        // their first o ints and ignore spare capacity.
        if (!(obj instanceof z)) {
            return super.equals(obj);
        }
        z other = (z) obj;
        if (o != other.o) {
            return false;
        }
        
        final int[] arr = other.n;
        for (int i = 0; i < o; ++i) {
            if (n[i] != arr[i]) {
                return false;
            }
        }
        
        return true;
    }
    
    @Override
    public boolean add(final Integer element) {
        g(element);
        return true;
    }
    
    public void g(final int element) {
        b();
        
        if (o == n.length) {
            int newCapacity = o * 3 / 2 + 1;
            int[] newElements = new int[newCapacity];
            System.arraycopy(n, 0, newElements, 0, o);
            this.n = newElements;
        }
        this.n[o++] = element;
    }
    
    @Override
    public int hashCode() {
        // Uses the List hash formula, so equal lists of other types hash alike: [1, 2] gives
        // 31*(31*1+1)+2 = 994.
        int hashCode = 1;
        for (int i = 0; i < o; ++i) {
            hashCode = 31 * hashCode + n[i];
        }
        return hashCode;
    }
    
    @Override
    public int indexOf(final Object obj) {
        // Non-Integer arguments, null included, yield -1, so contains returns false instead of
        // throwing.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        final int value = (Integer) obj;
        for (int i = 0, len = size(); i < len ; ++i) {
            if (n[i] == value) {
                return i;
            }
        }
        
        return -1;
    }
    
    @Override
    public Integer get(final int index) {
        return x(index);
    }
    
    @Override
    protected void removeRange(final int fromIndex, final int toIndex) {
        b();
        
        // Only reversed bounds are rejected. The tail from toIndex slides down over the range;
        // size 5 with [1, 3) moves 2 ints to index 1 and leaves size 3.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        System.arraycopy(n, toIndex, n, fromIndex, o - toIndex);
        o -= toIndex - fromIndex;
        ++modCount;
    }
    
    @Override
    public int size() {
        return o;
    }
    
    /**
     * Bounds-checked read that returns the int without boxing.
     */
    public int x(final int index) {
        j(index);
        return n[index];
    }
    
}
