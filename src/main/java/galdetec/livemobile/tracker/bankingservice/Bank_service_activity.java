/*
 * Twelve banks are fixed in a list that backs two things: an ArrayAdapter, which draws each row's
 * name and drawable, and the click handler, which reads the same list by position and passes the
 * bank's four values as intent extras to CheckBankBalance.
 */
package galdetec.livemobile.tracker.bankingservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

import galdetec.livemobile.tracker.R;

/**
 * List of banks; a tap opens CheckBankBalance with that bank's numbers.
 */
public class Bank_service_activity extends AppCompatActivity {
    /**
     * Order here is the on-screen order, and a row's position is its index in this list;
     * Arrays.asList gives a fixed-size list, so entries cannot be added or removed at run time.
     */
    private List<BankModel> bankModelList = Arrays.asList(
            new BankModel("State Bank of India", "09223766666", "18001234", "bank"),
            new BankModel("HDFC Bank", "18002703333", "18002026161", "bank"),
            new BankModel("ICICI Bank", "09594612612", "18001080", "bank"),
            new BankModel("Axis Bank", "18004195959", "18604195555", "bank"),
            new BankModel("Punjab National Bank", "18001802223", "18001802222", "bank"),
            new BankModel("Bank of Baroda", "08468001111", "18002584455", "bank"),
            new BankModel("Canara Bank", "09015483483", "18004250018", "bank"),
            new BankModel("Kotak Mahindra Bank", "18002740110", "18602662666", "bank"),
            new BankModel("Union Bank of India", "09223008586", "18002082244", "bank"),
            new BankModel("Bank of India", "09015135135", "18002331100", "bank"),
            new BankModel("IDBI Bank", "18008431122", "18002094324", "bank"),
            new BankModel("Yes Bank", "09223920000", "18001200", "bank"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_service);
        ListView bankList = findViewById(R.id.bank_list);
        bankList.setAdapter(new ArrayAdapter<BankModel>(this, R.layout.bank_row, bankModelList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused when the ListView offers one, and only its name and
                // image are rewritten.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.bank_row, parent, false);
                // getItem returns the list element at this position, the same object the click
                // handler later reads; its image name, such as "bank", is then resolved to the
                // drawable of that name in this package.
                BankModel bank = getItem(position);
                ((TextView) row.findViewById(R.id.bank_name)).setText(bank.getBankName());
                ((ImageView) row.findViewById(R.id.bank_image)).setImageResource(
                        getResources().getIdentifier("drawable/" + bank.getImage(), null, getPackageName()));
                return row;
            }
        });
        bankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Indexing bankModelList directly works because the adapter shows exactly this
                // list in the same order, with no header rows.
                BankModel bank = bankModelList.get(position);
                Intent intent = new Intent(Bank_service_activity.this, CheckBankBalance.class);
                // The extra keys are plain strings, so renaming one here needs the same change
                // wherever CheckBankBalance reads it.
                intent.putExtra("bankName", bank.getBankName());
                intent.putExtra("enquiry", bank.getEnquiry());
                intent.putExtra("customer", bank.getCustomer());
                intent.putExtra("image", bank.getImage());
                startActivity(intent);
            }
        });
    }
}
