package adapter;

/** ItemDecoration under the name ClaimSectionAdapter and ServiceCenterAdapter use. */
public interface ListItemDecoration extends ItemDecoration {
}
