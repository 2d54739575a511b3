/*
 * Holds a test number and prints it in a fixed format, where isBuildTest always appears as false.
 */
package event;

public class CoverTestResult {

    //测试序号
    public String testNo;

    public CoverTestResult(String testNo, boolean isBuildTest) {
        this.testNo = testNo;
    }

    @Override
    public String toString() {
        return "EventCoverTestResultInsert{" +
                "testNo='" + testNo + '\'' +
                ", isBuildTest=" + false +
                '}';
    }
}
