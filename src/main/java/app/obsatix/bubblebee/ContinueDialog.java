/*
 * An empty class with no fields, methods or behavior.
 */
package app.obsatix.bubblebee;

public class ContinueDialog {
}
