/*
 * A class with no state and one instance method that always returns true.
 */
package log4j.helper;

public class Library {
    public boolean  someLibraryMethod() {
        return true;
    }
}
