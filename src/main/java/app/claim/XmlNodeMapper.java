/*
 * Turns a DOM node into a name/value pair.
 */
package app.claim;

import org.w3c.dom.Node;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Maps an attribute node to its name and value.
 */
public final class XmlNodeMapper implements Function1<Node, Pair<String, String>> {

	/**
	 * The mapper has no state, so one shared instance serves every caller.
	 */
	public static final XmlNodeMapper INSTANCE = new XmlNodeMapper();

	@Override
	public Pair<String, String> invoke(Node node) {
		return new Pair<>(node.getNodeName(), node.getNodeValue());
	}
}
