package n4;

/** ItemDecoration under the name PolicyNumberAdapter uses. */
public interface ItemDecorator extends adapter.ItemDecoration {
}
