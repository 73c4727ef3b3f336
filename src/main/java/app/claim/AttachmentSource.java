/*
 * Lists the three sources an attachment can come from: camera, documentation and gallery.
 */
package app.claim;

public enum AttachmentSource {
	camera,
	documentation,
	gallery,
}
