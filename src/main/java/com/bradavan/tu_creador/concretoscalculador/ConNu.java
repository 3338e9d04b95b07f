/*
 * Calculates cement bags, sand, gravel and water for a chosen concrete mix ratio and volume, then
 * shows each as an amount and as a count of bags of the size typed in. The two spinners act only
 * as lookups: the cement spinner writes a bag weight and the mix spinner writes four per-m3
 * quantities into text views. Those views are the state that the calculate button later parses
 * back. The button parses all eight inputs, applies the waste percentage and writes seven rounded
 * results, or shows a toast if any parse fails. A click sound and a banner ad are set up in
 * onCreate, and the sound is released in onDestroy.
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

public class ConNu extends AppCompatActivity {
    /**
     * Parsed inputs are kept as fields but are only written and read inside the click handler, and
     * they are overwritten on every click.
     */
    private double quantity, wastePercent, cementPerM3, sandPerM3, gravelPerM3, waterPerM3, cementUnitWeight, bagSize;
    /**
     * The first seven views receive results. The per-m3 views and the unit weight view hold values
     * written by the spinner listeners, and the click handler parses them back, so their text must
     * stay plain numbers with a dot as the decimal separator.
     */
    private TextView cementBagsView,sandM3View,gravelM3View,waterLitersView,sandBultosView, gravelBultosView,
            waterBultosView, cementPerM3View,sandPerM3View,gravelPerM3View,waterPerM3View,unitWeightView,messageView;
    private Button calculateButton;
    private EditText quantityField,bagSizeField,wasteField;
    private Spinner cementSpinner,mixSpinner;
    private String[] cementUnits,mixRatios;
    private ArrayAdapter<String> cementAdapter,mixAdapter;
    /**
     * Created in onCreate, started on every click and released in onDestroy, so it must not be
     * used after the activity is destroyed.
     */
    MediaPlayer clickSound;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concretonuevo);

        // Ads are initialised and one banner request is loaded before any other view lookup; this
        // has no effect on the calculation.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Loads the click sound from the raw resource once, so each click only restarts it instead
        // of creating a new player.
        clickSound = MediaPlayer.create(this, R.raw.sonido);

        cementBagsView= (TextView) findViewById(R.id.tcen);
        sandM3View=(TextView)findViewById(R.id.tarn);
        gravelM3View=(TextView)findViewById(R.id.tpin);
        waterLitersView = (TextView) findViewById(R.id.tagn);
        sandBultosView=(TextView)findViewById(R.id.tatn);
        gravelBultosView=(TextView)findViewById(R.id.tptn);
        waterBultosView = (TextView) findViewById(R.id.tagtn);
        messageView=(TextView)findViewById(R.id.ojon);
        cementPerM3View =(TextView)findViewById(R.id.ticn);
        sandPerM3View=(TextView)findViewById(R.id.tian);
        gravelPerM3View=(TextView)findViewById(R.id.tipn);
        waterPerM3View = (TextView) findViewById(R.id.tigan);
        unitWeightView = (TextView) findViewById(R.id.titcn);
        wasteField =(EditText) findViewById(R.id.voldes);
        quantityField = (EditText) findViewById(R.id.emn);
        bagSizeField = (EditText) findViewById(R.id.etn);
        cementSpinner = (Spinner) findViewById(R.id.scn);
        mixSpinner = (Spinner) findViewById(R.id.stn);



        // Array order must match the cases in the cement listener. Index 0 is a prompt and maps to
        // no unit weight.
        cementUnits = new String[] {" Peso de Cemento ", " Saco de 25 kg", " Bolsa de 42.5 kg", " Saco de 50 kg" };
        // Shows the four cementUnits labels; the position the user picks is what the cement
        // listener switches on.
        cementAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, cementUnits);
        cementAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cementSpinner.setAdapter(cementAdapter);

        // There are 17 entries: index 0 is a prompt and indexes 1 to 16 must line up with cases 1
        // to 16 of the mix listener. The commas in labels such as 1:2:2,5 are for display only and
        // are never parsed.
        mixRatios = new String[] {"Tipo de Concreto","   1:2:2", "   1:2:2,5", "   1:2:3","   1:2:3,5", "   1:2:4",
                "   1:2,5:2,5","   1:2,5:3","   1:2,5:3,5","   1:2,5:4","   1:2,5:4,5","   1:3:3","   1:3:4","   1:3:5",
                "   1:3:6","   1:4:7","   1:4:8"};
        mixAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mixRatios);
        mixAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mixSpinner.setAdapter(mixAdapter);


        calculateButton = (Button) findViewById(R.id.bcan);



        // Android also calls onItemSelected for the initial selection, so position 0 runs at start
        // and the unit weight text stays empty until the user picks a real bag.
        cementSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // There is no default branch, but the four-entry array means only positions 0 to 3
                // can reach it.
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

        // Each case writes cement in kg per m3, which is later divided by the bag weight in kg,
        // and sand and gravel in m3 per m3. Water is also written in m3 per m3 and is later
        // multiplied by 1000 to give litres.
        mixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    // Unlike the cement prompt, the mix prompt writes zeros that parse without
                    // error, so calculating with no mix chosen shows all-zero results instead of
                    // the toast.
                    case 0:
                        cementPerM3View.setText("0.0");
                        sandPerM3View.setText("0.0");
                        gravelPerM3View.setText("0.0");
                        waterPerM3View.setText("0.0");
                        break;
                    case 1:
                        cementPerM3View.setText("420");
                        sandPerM3View.setText("0.67");
                        gravelPerM3View.setText("0.67");
                        waterPerM3View.setText("0.2");
                        break;
                    case 2:
                        cementPerM3View.setText("385");
                        sandPerM3View.setText("0.61");
                        gravelPerM3View.setText("0.76");
                        waterPerM3View.setText("0.185");
                        break;
                    case 3:
                        cementPerM3View.setText("350");
                        sandPerM3View.setText("0.56");
                        gravelPerM3View.setText("0.84");
                        waterPerM3View.setText("0.175");
                        break;
                    case 4:
                        cementPerM3View.setText("325");
                        sandPerM3View.setText("0.52");
                        gravelPerM3View.setText("0.91");
                        waterPerM3View.setText("0.17");
                        break;
                    case 5:
                        cementPerM3View.setText("300");
                        sandPerM3View.setText("0.48");
                        gravelPerM3View.setText("0.96");
                        waterPerM3View.setText("0.165");
                        break;
                    case 6:
                        // Case 6 starts the 1:2,5 group. Each case is a separate row with no
                        // shared values, so one row can be edited without touching its neighbours.
                        cementPerM3View.setText("350");
                        sandPerM3View.setText("0.70");
                        gravelPerM3View.setText("0.70");
                        waterPerM3View.setText("0.175");
                        break;
                    case 7:
                        cementPerM3View.setText("325");
                        sandPerM3View.setText("0.65");
                        gravelPerM3View.setText("0.78");
                        waterPerM3View.setText("0.17");
                        break;
                    case 8:
                        cementPerM3View.setText("300");
                        sandPerM3View.setText("0.60");
                        gravelPerM3View.setText("0.84");
                        waterPerM3View.setText("0.165");
                        break;
                    case 9:
                        cementPerM3View.setText("280");
                        sandPerM3View.setText("0.56");
                        gravelPerM3View.setText("0.90");
                        waterPerM3View.setText("0.16");
                        break;
                    case 10:
                        cementPerM3View.setText("265");
                        sandPerM3View.setText("0.53");
                        gravelPerM3View.setText("0.95");
                        waterPerM3View.setText("0.155");
                        break;
                    case 11:
                        cementPerM3View.setText("300");
                        sandPerM3View.setText("0.72");
                        gravelPerM3View.setText("0.72");
                        waterPerM3View.setText("0.165");
                        break;
                    case 12:
                        cementPerM3View.setText("265");
                        sandPerM3View.setText("0.63");
                        gravelPerM3View.setText("0.84");
                        waterPerM3View.setText("0.155");
                        break;
                    case 13:
                        cementPerM3View.setText("235");
                        sandPerM3View.setText("0.56");
                        gravelPerM3View.setText("0.93");
                        waterPerM3View.setText("0.15");
                        break;
                    case 14:
                        cementPerM3View.setText("215");
                        sandPerM3View.setText("0.5");
                        gravelPerM3View.setText("1");
                        waterPerM3View.setText("0.14");
                        break;
                    case 15:
                        cementPerM3View.setText("175");
                        sandPerM3View.setText("0.56");
                        gravelPerM3View.setText("0.98");
                        waterPerM3View.setText("0.125");
                        break;
                    case 16:
                        cementPerM3View.setText("165");
                        sandPerM3View.setText("0.52");
                        gravelPerM3View.setText("1.03");
                        waterPerM3View.setText("0.12");
                        break;


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



        // All output comes from this handler; the spinners only prepare the inputs it reads.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message and the sound come before the try, so they still happen when parsing
                // fails.
                messageView.setText("El resultado de M3 es igual al de bultos,Ud eliga.");
                clickSound.start();
                // Every value is parsed before any result is written, so a bad input leaves the
                // earlier results on screen unchanged. Catching Exception covers the
                // NumberFormatException thrown for empty text or a decimal comma such as 1,5.
                try{
                    // An empty quantity field gives an empty string, which parseDouble rejects.
                    quantity =Double.parseDouble(quantityField.getText().toString());
                    bagSize= Double.parseDouble(bagSizeField.getText().toString());
                    cementPerM3 =Double.parseDouble(cementPerM3View.getText().toString());
                    sandPerM3 =Double.parseDouble(sandPerM3View.getText().toString());
                    gravelPerM3 =Double.parseDouble(gravelPerM3View.getText().toString());
                    waterPerM3 =Double.parseDouble(waterPerM3View.getText().toString());
                    // No unit weight chosen leaves the text empty, which throws here and shows the
                    // toast. Example with 350 kg, a 42.5 kg bag, quantity 1 and 5% waste:
                    // 8.235 × 1.05 = 8.647, shown as 8.65.
                    cementUnitWeight =Double.parseDouble(unitWeightView.getText().toString());
                    // The waste field is a percentage, so 5 means 5%. It must be filled in even
                    // for no waste, because an empty field throws and leads to the toast.
                    wastePercent=Double.parseDouble(wasteField.getText().toString());

                    // Each result is rounded to two decimals
                    cementBagsView.setText(String.valueOf((int)((((cementPerM3 /cementUnitWeight)*wastePercent *quantity /100)+(cementPerM3 /cementUnitWeight)*quantity+0.005)*100)/100.0 + "  bolsas o sacos de cemento"));
                    // Sand m3 is sandPerM3 × quantity plus waste. For example, 1:2:3 gives 0.56,
                    // and with quantity 2 and 5% waste that is 1.12 + 0.056 = 1.176, shown as
                    // 1.18.
                    sandM3View.setText(String.valueOf((int)(((sandPerM3 *wastePercent *quantity /100)+quantity * sandPerM3  +0.005)*100)/100.0 + "  m3 de Arena"));
                    gravelM3View.setText(String.valueOf((int)(((gravelPerM3 *wastePercent *quantity /100)+quantity * gravelPerM3 +0.005)*100)/100.0 + "  m3 de Piedra"));

                    // Water per m3 × 1000 gives litres. For example, 0.175 with quantity 2 gives
                    // 350 litres, and 5% waste adds 17.5 to give 367.5, shown as 367.5.
                    waterLitersView.setText(String.valueOf((int)(((quantity * waterPerM3 *1000 *wastePercent /100)+quantity * waterPerM3 *1000  +0.005)*100)/100.0 + "  litros de Agua"));
                    // Volume in m3 × 1000 gives litres, which are divided by the bag size field:
                    // 1.176 m3 with bag size 40 gives 29.4. A bag size of 0 yields a very large
                    // number, not the toast.
                    sandBultosView.setText(String.valueOf((int)((((((sandPerM3 *wastePercent *quantity /100)+quantity * sandPerM3 )/bagSize)*1000)+0.005)*100)/100.0 + "  bultos de arena"));
                    // The gravel m3 expression is recomputed here instead of reusing the displayed
                    // value, so the unrounded volume feeds the division by bag size.
                    gravelBultosView.setText(String.valueOf((int)((((((gravelPerM3 *wastePercent *quantity /100)+quantity * gravelPerM3 )/bagSize)*1000)+0.005)*100)/100.0 + "  bultos de piedra"));
                    // Water is already in litres, so it is divided by the bag size without the
                    // extra factor 1000 used for sand and gravel.
                    waterBultosView.setText(String.valueOf((int)(((((quantity * waterPerM3 *1000 *wastePercent /100)+quantity * waterPerM3 *1000 )/bagSize)+0.005)*100)/100.0 + "  bultos de agua"));

                }catch (Exception e){
                    // Only the toast signals a failure. The result views keep whatever they showed
                    // before.
                    Toast.makeText(getApplicationContext(), "faltan datos", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources before the activity is torn down.
        clickSound.release();
        super.onDestroy();
    }
}
