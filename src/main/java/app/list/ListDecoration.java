package app.list;

/** ItemDecoration under the name ContactsAdapter and DamageReportAdapter use. */
public interface ListDecoration extends adapter.ItemDecoration {
}
