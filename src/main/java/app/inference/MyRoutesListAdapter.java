/*
 * Iterator over a CompactMap that returns the entry of its elements array at each index the base
 * iterator supplies.
 */
package app.inference;

final class MyRoutesListAdapter extends CompactMapIterator {
    final CompactMap owner;

    MyRoutesListAdapter(CompactMap map) {
        super(map, null);
        this.owner = map;
    }

    @Override
    final Object getElement(int i) {
        return this.owner.elements[i];
    }
}
