package claims;

/** The claim request and data beans' common base (a6.b_2) under another name. */
public abstract class ClaimRequest extends a6.b_2
{
}
