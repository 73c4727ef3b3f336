package models;

/** The claim request and data beans' common base (a6.b_2) under another name. */
public abstract class BaseData extends a6.b_2
{
}
