/*
 * The constructor takes a test type id and keeps nothing.
 */
package event;

public class CoverTestStub {

    public CoverTestStub(String testTypeId) {
    }
}
