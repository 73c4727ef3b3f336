package a6;

/**
 * The base of the claim request beans under the name the shrinker gave it (it had merged it with
 * library classes). The beans use no member of it; they are serialized by their own serializers.
 */
public abstract class b_2
{
}
