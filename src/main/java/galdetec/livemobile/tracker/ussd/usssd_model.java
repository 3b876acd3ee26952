/*
 * Holds a USSD code and its name as two mutable strings, read and written through plain accessors
 * with no validation.
 */
package galdetec.livemobile.tracker.ussd;

/**
 * One USSD code and what it does.
 */
public class usssd_model {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
