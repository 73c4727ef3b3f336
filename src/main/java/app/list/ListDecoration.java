package app.list;

/** ItemDecoration under the name ContactsAdapter and SavedFormsAdapter2 use. */
public interface ListDecoration extends adapter.ItemDecoration {
}
