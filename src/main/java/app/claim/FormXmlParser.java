/*
 * Builds form schemas from a DOM tree. parseScreen reads a screen element's attributes and turns
 * each "section" child into a titled schema through parseForm. parseForm reads each "field" child
 * in document order, and the field's kind attribute decides which further attributes are read; a
 * "table" field recurses into parseForm for its row schema. Attributes are read through
 * XmlAttributes, whose helpers throw IllegalStateException on a missing required value or a
 * malformed one. Nothing here catches these, so one bad field aborts the whole parse.
 */
package app.claim;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.util.FormFieldKindsKt;

import kotlin.Pair;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import app.claim.FormSchema.FormField;

public final class FormXmlParser {
	public static final XmlAttributes xml = new XmlAttributes();

	public static InsuranceRequest parseScreen(Node screenNode) {
		String apiEndpointName = xml.getRequiredAttribute(screenNode, "apiEndpointName");
		String apiFormName = xml.getRequiredAttribute(screenNode, "apiFormName");
		String kind = xml.getRequiredAttribute(screenNode, "kind");
		InsuranceType insuranceType = InsuranceType.InsuranceTypeFactory.fromKey(kind);
		String name = xml.getRequiredAttribute(screenNode, "name");
		Iterable sectionNodes = xml.getChildElements(screenNode, "section");
		// The list is presized from the child count, or 10 when the count is unknown.
		ArrayList sections = new ArrayList(CollectionsKt.collectionSizeOrDefault(sectionNodes, 10));

		for (Node sectionNode : (Iterable<Node>) sectionNodes) {
			sections.add(new InsuranceRequest.Item(parseForm(sectionNode), xml.getRequiredAttribute(sectionNode, "title")));
		}

		String shortName = xml.getRequiredAttribute(screenNode, "shortName");

		return new InsuranceRequest(apiEndpointName, apiFormName, insuranceType, name, sections, shortName);
	}

	public static FormSchema parseForm(Node formNode) {
		// LinkedHashMap keeps the fields in document order for the final list and also serves
		// dependency lookups. A repeated key replaces the earlier field but keeps its first
		// position.
		LinkedHashMap fields = new LinkedHashMap();

		// Only direct children are matched, so the fields of a nested table are read by the
		// recursive call, not here.
		for (Node fieldNode : (List<Node>) xml.getChildElements(formNode, "field")) {
			String fieldKey = xml.getRequiredAttribute(fieldNode, "key");
			NamedNodeMap attributes = fieldNode.getAttributes();
			int length = attributes.getLength();
			ArrayList attributeNodes = new ArrayList(length);
			for (int i = 0; i < length; i++) {
				attributeNodes.add(attributes.item(i));
			}

			// The attribute nodes pass through two map-and-filter stages that yield name/value
			// pairs for the custom attributes.
			Sequence customAttributePairs = SequencesKt.filter(
					SequencesKt.map(
							SequencesKt.filter(SequencesKt.map(CollectionsKt.asSequence(attributeNodes), XmlNodeMapper.INSTANCE), CustomKeyPredicate.instance),
							CustomKeyMapper.INSTANCE),
					NonEmptyKeyFilter.INSTANCE);
			Map customAttributes = new LinkedHashMap();
			Iterator iterator = customAttributePairs.iterator();

			while (iterator.hasNext()) {
				Pair pair = (Pair) iterator.next();
				String attributeName = (String) pair.getFirst();
				String attributeValue = (String) pair.getSecond();
				// Names are lowercased with Locale.ROOT so the result does not depend on the
				// device locale. Two names that differ only in case collapse into one key, and the
				// later one wins.
				customAttributes.put(attributeName.toLowerCase(Locale.ROOT), attributeValue);
			}

			String dependsOnFieldKey = xml.getOptionalAttribute(fieldNode, "dependsOnField");
			FormField.Condition dependsOnFieldValue;
			if (dependsOnFieldKey == null) {
				dependsOnFieldValue = null;
			} else {
				// Dependencies resolve only against fields already parsed, so the referenced field
				// must come earlier in the same form.
				FormField dependency = (FormField) fields.get(dependsOnFieldKey);
				if (dependency == null) {
					throw new IllegalStateException("Cannot find field dependency '" + dependsOnFieldKey + "'. It must precede field '" + fieldKey + "'");
				}

				FormField.FieldKind dependencyKind = dependency.kind;
				Object requiredValue;
				// Select and text dependencies keep the raw string to compare against. Yes/no
				// dependencies use a Boolean parsed from "yes" or "no", and any other kind cannot
				// be depended on.
				if (dependencyKind instanceof FormField.FieldKind.SelectKind || dependencyKind instanceof FormField.FieldKind.TextKind) {
					requiredValue = xml.getOptionalAttribute(fieldNode, "dependsOnFieldValue");
				} else {
					if (!(dependencyKind instanceof FormField.FieldKind.MarkerKind)) {
						throw new IllegalStateException("Field '" + fieldKey + "' cannot depend on field '" + dependsOnFieldKey + "' of type '" + dependency.kind + "'");
					}
					requiredValue = xml.getBooleanAttribute(fieldNode, "dependsOnFieldValue");
				}

				// Both readers return null when dependsOnFieldValue is absent, which is rejected
				// here.
				if (requiredValue == null) {
					throw new IllegalStateException("Missing attribute 'dependsOnFieldValue' for field '" + fieldKey + "'");
				}

				dependsOnFieldValue = new FormField.Condition(dependsOnFieldKey, requiredValue);
			}

			Boolean requiredAttribute = xml.getBooleanAttribute(fieldNode, "required");
			// A missing "required" attribute means the field is optional.
			boolean required = requiredAttribute != null ? requiredAttribute : false;
			String kind = xml.getRequiredAttribute(fieldNode, "kind");
			FormField.FieldKind fieldKind;
			switch (kind) {
				case "choice": {
					Iterable optionNodes = xml.getChildElements(fieldNode, "option");
					ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(optionNodes, 10));
					for (Node optionNode : (Iterable<Node>) optionNodes) {
						String optionKey = xml.getRequiredAttribute(optionNode, "key");
						String optionLabel = xml.getRequiredAttribute(optionNode, "label");
						options.add(new FormField.FieldKind.SelectKind.Option(optionKey, optionLabel));
					}
					fieldKind = new FormField.FieldKind.SelectKind(options);
					break;
				}
				case "header":
					fieldKind = FormField.FieldKind.EmptyKind.instance;
					break;
				case "text": {
					String autocapitalize = xml.getOptionalAttribute(fieldNode, "autocapitalize");
					int autocapitalization;
					if (autocapitalize == null) {
						autocapitalization = 0;
					} else {
						autocapitalization = FormFieldKindsKt.autocapitalizationOf(autocapitalize);
					}

					// 0 stands for a missing value and falls back to the default
					if (autocapitalization == 0) {
						autocapitalization = 2;
					}

					Boolean autocorrectAttribute = xml.getBooleanAttribute(fieldNode, "autocorrect");
					boolean autocorrect = autocorrectAttribute != null ? autocorrectAttribute : false;
					Boolean multilineAttribute = xml.getBooleanAttribute(fieldNode, "multiline");
					boolean multiline = multilineAttribute != null ? multilineAttribute : false;
					String keyboard = xml.getOptionalAttribute(fieldNode, "keyboard");
					int keyboardType;
					if (keyboard == null) {
						keyboardType = 0;
					} else {
						keyboardType = FormFieldKindsKt.keyboardTypeOf(keyboard);
					}

					// This uses the same fallback as autocapitalization: a missing keyboard
					// attribute, or one that keyboardTypeOf maps to 0, ends as 5.
					if (keyboardType == 0) {
						keyboardType = 5;
					}

					// This stays null when the attribute is absent.
					Integer maximumLength = xml.getIntegerAttribute(fieldNode, "maximumLength");
					fieldKind = new FormField.FieldKind.TextKind(autocapitalization, autocorrect, multiline, keyboardType, maximumLength);
					break;
				}
				case "table": {
					// The table element's own "field" children form the row schema; nested tables
					// recurse again with no depth limit.
					FormSchema entrySchema = parseForm(fieldNode);
					Integer maximumNumberOfEntries = xml.getIntegerAttribute(fieldNode, "maximumNumberOfEntries");
					fieldKind = new FormField.FieldKind.NestedKind(entrySchema, maximumNumberOfEntries);
					break;
				}
				case "yesNo":
					fieldKind = FormField.FieldKind.MarkerKind.instance;
					break;
				case "dateTime": {
					String mode = xml.getRequiredAttribute(fieldNode, "mode");
					FormField.FieldKind.DateTimeKind.DateTimeMode dateTimeMode;
					// The mode must be exactly "date" or "time"; the match is case-sensitive, so
					// "Date" throws.
					if (Objects.equals(mode, "date")) {
						dateTimeMode = FormField.FieldKind.DateTimeKind.DateTimeMode.date;
					} else {
						if (!Objects.equals(mode, "time")) {
							throw new IllegalStateException("Unknown date/time mode: " + mode);
						}
						dateTimeMode = FormField.FieldKind.DateTimeKind.DateTimeMode.time;
					}
					fieldKind = new FormField.FieldKind.DateTimeKind(dateTimeMode);
					break;
				}
				default:
					// kind cannot be null here because getRequiredAttribute throws first.
					throw new IllegalStateException("Unknown field kind: " + kind);
			}

			String label = xml.getRequiredAttribute(fieldNode, "label");
			Boolean relatesAttribute = xml.getBooleanAttribute(fieldNode, "relatesToPreviousField");
			boolean relatesToPreviousField = relatesAttribute != null ? relatesAttribute : false;
			FormField field = new FormField(fieldKey, fieldKind, label, customAttributes, dependsOnFieldValue, required, relatesToPreviousField);
			fields.put(field.key, field);
		}

		// The field list is a copy of the map values in insertion order.
		return new FormSchema(CollectionsKt.toList(fields.values()));
	}

	public static final class XmlAttributes {

		/**
		 * Only the exact strings "yes" and "no" are accepted. An absent attribute gives null, and
		 * any other value, such as "true" or "Yes", throws.
		 */
		public static final Boolean getBooleanAttribute(Node node, String attribute) {
			String value = getOptionalAttribute(node, attribute);
			Boolean result;
			if ("yes".equals(value)) {
				result = true;
			} else if ("no".equals(value)) {
				result = false;
			} else {
				if (value == null) {
					return null;
				}
				throw new IllegalStateException("Invalid boolean attribute value: " + value);
			}

			return result;
		}

		/**
		 * Only direct children are checked, compared by node name, so text and comment nodes never
		 * match. A node without children gives an empty list.
		 */
		public static final List getChildElements(Node node, String field) {
			List children;
			if (node.hasChildNodes()) {
				ArrayList matching = new ArrayList();
				children = matching;

				int count = node.getChildNodes().getLength();
				for (int index = 0; index < count; ++index) {
					Node child = node.getChildNodes().item(index);
					if (Objects.equals(child.getNodeName(), field)) {
						matching.add(child);
					}
				}
			} else {
				children = EmptyList.INSTANCE;
			}

			return children;
		}

		/**
		 * Returns null when absent and throws when toIntOrNull rejects the value, for example
		 * "12a".
		 */
		public static final Integer getIntegerAttribute(Node node, String attribute) {
			String value = getOptionalAttribute(node, attribute);
			Integer result;
			if (value == null) {
				result = null;
			} else {
				Integer parsed = StringsKt.toIntOrNull(value);
				if (parsed == null) {
					throw new IllegalStateException("Invalid integer attribute value: " + value);
				}

				result = parsed;
			}

			return result;
		}

		public static final String getRequiredAttribute(Node node, String attribute) {
			Node attributeNode = node.getAttributes().getNamedItem(attribute);
			// Only an absent attribute throws; a present attribute's value is returned as it is.
			String value = attributeNode == null ? null : attributeNode.getNodeValue();
			if (value == null) {
				throw new IllegalStateException("Missing attribute: " + attribute);
			}

			return value;
		}

		/**
		 * Returns null when the attribute is absent and leaves defaults to the caller.
		 */
		public static String getOptionalAttribute(Node node, String attribute) {
			Node attributeNode = node.getAttributes().getNamedItem(attribute);
			return attributeNode == null ? null : attributeNode.getNodeValue();
		}
	}
}
