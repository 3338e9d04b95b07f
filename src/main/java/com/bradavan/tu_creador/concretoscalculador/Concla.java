/*
 * Calculates cement bags, sand, gravel and water for concrete chosen by strength class and volume,
 * and shows each as an amount and as a count of bags of the size typed in. The cement spinner
 * writes a bag weight and the strength spinner writes four per-m3 quantities into text views. The
 * calculate button parses those views together with the three typed fields, applies the waste
 * percentage and writes seven values rounded to two decimals. Any parse failure shows a toast
 * instead. Onscreen it works like the mix ratio screen, with its own layout, view ids and table of
 * values.
 */
package com.bradavan.tu_creador.concretoscalculador;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class Concla extends AppCompatActivity {
    /**
     * These are only read inside the click handler and are refilled on every click.
     */
    private double quantity, wastePercent, cementPerM3, sandPerM3, gravelPerM3, waterPerM3, cementUnitWeight, bagSize;
    /**
     * The per-m3 views and the unit weight view carry values from the spinner listeners to the
     * click handler as text, so they must hold numbers that parseDouble accepts.
     */
    private TextView cementBagsView,sandM3View,gravelM3View,waterLitersView,sandBultosView, gravelBultosView,
            waterBultosView, cementPerM3View,sandPerM3View,gravelPerM3View,waterPerM3View,unitWeightView,messageView;
    private Button calculateButton;
    private EditText quantityField,bagSizeField,wasteField;
    private Spinner cementSpinner,mixSpinner;
    private String[] cementUnits,mixRatios;
    private ArrayAdapter<String> cementAdapter,mixAdapter;
    /**
     * Started on every click and released in onDestroy.
     */
    MediaPlayer clickSound;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concretoclasic);

        // Sets up the ads SDK and loads one banner request; this does not affect the calculation.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Created once here so that each click only restarts the same player.
        clickSound = MediaPlayer.create(this, R.raw.sonido);

        cementBagsView= (TextView) findViewById(R.id.tce);
        sandM3View=(TextView)findViewById(R.id.tar);
        gravelM3View=(TextView)findViewById(R.id.tpi);
        waterLitersView = (TextView) findViewById(R.id.tag);
        sandBultosView=(TextView)findViewById(R.id.tat);
        gravelBultosView=(TextView)findViewById(R.id.tpt);
        waterBultosView = (TextView) findViewById(R.id.tagt);
        messageView=(TextView)findViewById(R.id.ojo);
        cementPerM3View =(TextView)findViewById(R.id.tic);
        sandPerM3View=(TextView)findViewById(R.id.tia);
        gravelPerM3View=(TextView)findViewById(R.id.tip);
        waterPerM3View = (TextView) findViewById(R.id.tiga);
        unitWeightView = (TextView) findViewById(R.id.titc);
        quantityField = (EditText) findViewById(R.id.em);
        bagSizeField = (EditText) findViewById(R.id.et);
        wasteField =(EditText) findViewById(R.id.vildes);
        cementSpinner = (Spinner) findViewById(R.id.sc);
        mixSpinner = (Spinner) findViewById(R.id.st);

        // Order must match the cement listener cases. Index 0 maps to no unit weight, which the
        // calculation rejects with the toast.
        cementUnits = new String[] {" Peso de Cemento ", " Saco de 25 kg", " Bolsa de 42.5 kg", " Saco de 50 kg" };
        cementAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, cementUnits);
        cementAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cementSpinner.setAdapter(cementAdapter);

        // There are 12 entries: index 0 is a prompt and indexes 1 to 11 must match cases 1 to 11
        // of the strength listener. Adding a label without a matching case leaves the previous
        // per-m3 values in place when it is selected.
        mixRatios = new String[] {" F c= kg/cm2","f\u00b4c 100   T-1", "f\u00b4c 140    T-1", "f\u00b4c 175    T-1","f\u00b4c 210    T-1","f\u00b4c 245    T-1",
                "f\u00b4c 280    T-1","f\u00b4c 100   T-2","f\u00b4c 150    T-2","f\u00b4c 200    T-2","f\u00b4c 250    T-2","f\u00b4c 300    T-2"};
        mixAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mixRatios);
        mixAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mixSpinner.setAdapter(mixAdapter);


        calculateButton = (Button) findViewById(R.id.bca);


        // Runs for the initial selection as well, so the unit weight starts empty until a bag is
        // picked.
        cementSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                 case 0:
                     unitWeightView .setText("");
                     break;
                    case 1:
                        unitWeightView .setText("25");
                        break;
                    case 2:
                        unitWeightView .setText("42.5");
                        break;
                    case 3:
                        unitWeightView .setText("50");
                        break;
                    }
                }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

       }
        });

        // Each case writes cement kg, sand m3 and gravel m3 per m3 of concrete, plus water per m3,
        // which the click handler turns into litres.
        mixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position){
            // The zeros parse without error, so calculating with the prompt selected shows zero
            // results rather than the toast.
            case 0:
                cementPerM3View.setText("0");
                sandPerM3View.setText("0");
                gravelPerM3View.setText("0");
                waterPerM3View.setText("0");
                break;
            case 1:
                cementPerM3View.setText("242");
                sandPerM3View.setText("0.484");
                gravelPerM3View.setText("0.806");
                waterPerM3View.setText("0.178");
                break;
            case 2:
                cementPerM3View.setText("297.925");
                sandPerM3View.setText("0.51");
                gravelPerM3View.setText("0.64");
                waterPerM3View.setText("0.184");
                break;
            case 3:
                cementPerM3View.setText("358.275");
                sandPerM3View.setText("0.54");
                gravelPerM3View.setText("0.55");
                waterPerM3View.setText("0.185");
                break;
            case 4:
                cementPerM3View.setText("413.525");
                sandPerM3View.setText("0.52");
                gravelPerM3View.setText("0.53");
                waterPerM3View.setText("0.188");
                break;
            case 5 :
                cementPerM3View.setText("488.75");
                sandPerM3View.setText("0.50");
                gravelPerM3View.setText("0.51");
                waterPerM3View.setText("0.187");
                break;
            case 6:
                cementPerM3View.setText("566.95");
                sandPerM3View.setText("0.45");
                gravelPerM3View.setText("0.51");
                waterPerM3View.setText("0.189");
                break;
            // Case 7 starts the second group of labels. Every case sets all four views, so no
            // value carries over from a previous selection.
            case 7:
                cementPerM3View.setText("250");
                sandPerM3View.setText("0.57");
                gravelPerM3View.setText("0.67");
                waterPerM3View.setText("0.257");
                break;
            case 8:
                cementPerM3View.setText("300");
                sandPerM3View.setText("0.55");
                gravelPerM3View.setText("0.66");
                waterPerM3View.setText("0.257");
                break;
            case 9:
                cementPerM3View.setText("350");
                sandPerM3View.setText("0.54");
                gravelPerM3View.setText("0.66");
                waterPerM3View.setText("0.241");
                break;
            case 10:
                cementPerM3View.setText("400");
                sandPerM3View.setText("0.54");
                gravelPerM3View.setText("0.65");
                waterPerM3View.setText("0.238");
                break;
            case 11:
                cementPerM3View.setText("425");
                sandPerM3View.setText("0.52");
                gravelPerM3View.setText("0.63");
                waterPerM3View.setText("0.2");
                break;


                    }
                }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



        // Reads every input, computes all results, and writes them in one pass.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placed before the try so the message and sound occur even when the inputs are
                // incomplete.
                messageView.setText("El resultado de M3 es igual al de bultos,Ud eliga.");
                clickSound.start();
              // All eight parses run before the first result is written, so one bad field leaves
              // the earlier results untouched and jumps to the toast.
              try{
                // Empty text, or a decimal comma typed in this field, makes parseDouble throw.
                quantity =Double.parseDouble(quantityField.getText().toString());
                  bagSize= Double.parseDouble(bagSizeField.getText().toString());
                  cementPerM3 =Double.parseDouble(cementPerM3View.getText().toString());
                  sandPerM3 =Double.parseDouble(sandPerM3View.getText().toString());
                  gravelPerM3 =Double.parseDouble(gravelPerM3View.getText().toString());
                  waterPerM3 =Double.parseDouble(waterPerM3View.getText().toString());
                  // No weight chosen leaves the text empty, which throws here and shows the toast.
                  // Example: 297.925 kg with a 25 kg bag, quantity 1 and 5% waste:
                  // 11.917 × 1.05 = 12.513, shown as 12.51.
                  cementUnitWeight =Double.parseDouble(unitWeightView.getText().toString());
                  // Read as a percentage, so 10 adds a tenth to every amount. An empty field
                  // aborts the whole calculation.
                  wastePercent=Double.parseDouble(wasteField.getText().toString());

                  // Each result is rounded to two decimals
                  cementBagsView.setText(String.valueOf((int)((((cementPerM3 /cementUnitWeight)*wastePercent *quantity /100)+(cementPerM3 /cementUnitWeight)*quantity+0.005)*100)/100.0 + "  bolsas o sacos de cemento"));
                  // Sand and gravel use the same waste-inflated volume: sandPerM3 × quantity × (1
                  // + waste/100).
                  sandM3View.setText(String.valueOf((int)(((sandPerM3 *wastePercent *quantity /100)+quantity * sandPerM3  +0.005)*100)/100.0 + "  m3 de Arena"));
                  gravelM3View.setText(String.valueOf((int)(((gravelPerM3 *wastePercent *quantity /100)+quantity * gravelPerM3 +0.005)*100)/100.0 + "  m3 de Piedra"));

                  // For example, 0.2 × 3 × 1000 = 600 litres, and 10% waste brings it to 660,
                  // shown as 660.0.
                  waterLitersView.setText(String.valueOf((int)(((quantity * waterPerM3 *1000 *wastePercent /100)+quantity * waterPerM3 *1000  +0.005)*100)/100.0 + "  litros de Agua"));
                  // Litres (m3 × 1000) divided by the bag size field. A bag size of 0 gives a very
                  // large number instead of the toast.
                  sandBultosView.setText(String.valueOf((int)((((((sandPerM3 *wastePercent *quantity /100)+quantity * sandPerM3 )/bagSize)*1000)+0.005)*100)/100.0 + "  bultos de arena"));
                  // The unrounded gravel volume is recomputed here, so the bag count is not
                  // derived from the two-decimal figure shown above.
                  gravelBultosView.setText(String.valueOf((int)((((((gravelPerM3 *wastePercent *quantity /100)+quantity * gravelPerM3 )/bagSize)*1000)+0.005)*100)/100.0 + "  bultos de piedra"));
                  // Water is divided by bag size without the factor 1000, since it is already in
                  // litres. For example, 660 litres with a bag size of 50 gives 13.2.
                  waterBultosView.setText(String.valueOf((int)(((((quantity * waterPerM3 *1000 *wastePercent /100)+quantity * waterPerM3 *1000 )/bagSize)+0.005)*100)/100.0 + "  bultos de agua"));

              }catch (Exception e){
                  // The toast is the only failure signal; the result views are not cleared.
                  Toast.makeText(getApplicationContext(), "faltan datos", Toast.LENGTH_LONG).show();
              }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity is destroyed.
        clickSound.release();
        super.onDestroy();
    }
}
