package unnamed;

/**
 * One row of the service test list: a parameter name and its value.
 */
public class ServiceTestItem {

    private final String name;
    private final String value;

    /**
     * Neither value is checked; the test row shows the name, a full-width colon, then the value.
     */
    public ServiceTestItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
