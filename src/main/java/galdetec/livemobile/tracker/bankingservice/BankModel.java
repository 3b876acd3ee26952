package galdetec.livemobile.tracker.bankingservice;

/**
 * One bank: its name, balance enquiry (missed call) number, customer care number and the name of
 * its drawable.
 */
public class BankModel {
    private String bankName;
    private String enquiry;
    private String customer;
    private String image;

    public BankModel(String bankName, String enquiry, String customer, String image) {
        this.bankName = bankName;
        this.enquiry = enquiry;
        this.customer = customer;
        this.image = image;
    }

    public String getBankName() {
        return bankName;
    }

    public String getEnquiry() {
        return enquiry;
    }

    public String getCustomer() {
        return customer;
    }

    public String getImage() {
        return image;
    }
}
