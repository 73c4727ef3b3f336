package app.model;

/** The claim request and data beans' common base (a6.b_2) under another name. */
public abstract class ClaimBase extends a6.b_2
{
}
