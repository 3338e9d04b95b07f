/*
 * Estimates cement bags, aggregate volume, water litres and the matching bag counts from a chosen
 * concrete mix, a typed volume, a bag size and a waste percentage. Two spinners act as lookup
 * tables: their listeners write numbers into text views, and the calculate button parses that text
 * back together with the three inputs. Every result scales by volume × (1 + waste/100), and each
 * is shown rounded to two decimals. A banner ad loads on creation, and a click sound plays on each
 * press until onDestroy releases the player.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Hormigon extends AppCompatActivity {
    private Spinner cementSpinner;
    private String[] cementOptions;
    private ArrayAdapter<String> cementAdapter;

    private Spinner mixSpinner;
    private String[] mixOptions;
    private ArrayAdapter<String> mixAdapter;

    private EditText volumeInput,bagSizeInput,wasteInput;
    private TextView hormigonResultView,bultosHormigonView,cementWeightView,messageView;
    private TextView cementResultView;
    private TextView waterResultView;
    private TextView bultosWaterView;

    /**
     * These three views double as storage. The mix spinner writes numeric text into them and the
     * click handler parses it back, so their text must stay a plain number.
     */
    private TextView cementPerM3View;
    private TextView aggregateRatioView;
    private TextView waterRatioView;
    private Button calcButton;

    MediaPlayer player;
    /**
     * Filled by the click handler from the parsed fields. Each click re-parses all of them before
     * any is used.
     */
    private double volume,cementPerM3,aggregateRatio,waterRatio,bagSize,cementBagWeight,wastePercent;

    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hormigon);

        // The ads SDK is initialized before the banner view issues its request.
        MobileAds.initialize(getApplicationContext(),"ca-app-pub-0000000000000000/0000000000");

        // Asignado el ad view
        adView = (AdView) findViewById(R.id.adView);
        // Crear un target-request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Cargar el adView con el target-request creado.
        adView.loadAd(adRequest);

        // One player serves every click on this screen and is released in onDestroy.
        player = MediaPlayer.create(this, R.raw.sonido);

        // Views are bound before the listeners are attached, because those listeners read these
        // fields.
        calcButton =(Button)findViewById(R.id.hcalcular);
        volumeInput=(EditText)findViewById(R.id.Ehmetrado);
        bagSizeInput=(EditText)findViewById(R.id.het);
        wasteInput=(EditText)findViewById(R.id.hvildes);
        cementResultView=(TextView)findViewById(R.id.resultado);
        cementWeightView=(TextView)findViewById(R.id.pesoce);
        hormigonResultView=(TextView)findViewById(R.id.resultadodos);
        waterResultView=(TextView)findViewById(R.id.hoagua);
        bultosHormigonView=(TextView)findViewById(R.id.resultvaldez);
        bultosWaterView=(TextView)findViewById(R.id.hobulagua);

        cementPerM3View =(TextView)findViewById(R.id.onvi);
        aggregateRatioView =(TextView)findViewById(R.id.onvvv);
        waterRatioView =(TextView)findViewById(R.id.hoinagua);
        messageView=(TextView)findViewById(R.id.leohor);

        // Usaremos los vectores en las opciones del spinner para el cemento.
        cementSpinner = (Spinner) findViewById(R.id.spcemnt);
        // Index order matters: the listener below maps positions 0 to 3 to no weight, 25, 42.5
        // and 50.
        cementOptions = new String[]{" Peso de Cemento ", " Saco de 25 kg", " Bolsa de 42.5 kg", " Saco de 50 kg"};
        // The position of an entry in cementOptions is the position the cement listener receives.
        cementAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, cementOptions);
        cementAdapter.
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cementSpinner.setAdapter(cementAdapter);

        // vector de mezcla de cemento y hormigon.
        mixSpinner = (Spinner) findViewById(R.id.spParedes);
        // Index 0 is a header entry. Indices 1 to 8 must line up with cases 1 to 8 of the mix
        // listener, which supply each entry's numbers.
        mixOptions = new String[]{ "Cemento : Hormigon","  f´c 110","  f´c 140", "1 : 6 Hormigon" ,"1 : 7 Hormigon",
                "1 : 8 Hormigon","1 : 9 Hormigon","1 : 10 Hormigon", "1 : 12 Hormigon"};
        mixAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, mixOptions);
        mixAdapter.
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mixSpinner.setAdapter(mixAdapter);

        //el modo en que los vectores tendran sus valores para spinner(cemento)
        cementSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // The spinner starts on position 0, which leaves the weight text empty until
                // another entry is picked.
                switch (pos) {
                    case 0:
                        // With this entry no bag is chosen: the empty weight fails to parse, so
                        // the catch below shows the toast.
                        cementWeightView.setText("");
                        break;
                    case 1:
                        cementWeightView.setText("25");
                        break;
                    case 2:
                        cementWeightView.setText("42.5");
                        break;
                    case 3:
                        cementWeightView.setText("50");
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        // Usar el vector mezcla de cemento y hormigon,el modo en que los vectores tendran sus valores.
        mixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {

                // Each case writes three numbers. The first is cement per m3 in the bag's weight
                // unit, divided later by the bag weight to give bags. The second is aggregate m3
                // per m3. The third is water m3 per m3, multiplied later by 1000 to give litres.
                switch (pos) {
                    case 0:

                        // Zeros parse without error. With the header entry the button still runs
                        // and shows 0 for cement, aggregate and water rather than the toast, as
                        // long as the other fields parse.
                        cementPerM3View.setText("0");
                        aggregateRatioView.setText("0");
                        waterRatioView.setText("0");
                        break;
                    case 1:
                        cementPerM3View.setText("241.825");
                        aggregateRatioView.setText("1.129");
                        waterRatioView.setText("0.178");
                        break;
                    case 2:
                        cementPerM3View.setText("283.05");
                        aggregateRatioView.setText("1.131");
                        waterRatioView.setText("0.2");
                        break;
                    case 3:
                        cementPerM3View.setText("263.5");
                        aggregateRatioView.setText("1.05");
                        waterRatioView.setText("0.21");
                        break;
                    case 4:
                        cementPerM3View.setText("233.75");
                        aggregateRatioView.setText("1.09");
                        waterRatioView.setText("0.19");
                        break;
                    case 5:
                        cementPerM3View.setText("212.5");
                        aggregateRatioView.setText("1.13");
                        waterRatioView.setText("0.17");
                        break;
                    case 6:
                        cementPerM3View.setText("195.5");
                        aggregateRatioView.setText("1.16");
                        waterRatioView.setText("0.16");
                        break;
                    case 7:
                        cementPerM3View.setText("178.5");
                        aggregateRatioView.setText("1.19");
                        waterRatioView.setText("0.14");
                        break;
                    case 8:
                        cementPerM3View.setText("153");
                        aggregateRatioView.setText("1.23");
                        waterRatioView.setText("0.12");
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        // Ahora el boton para ver todos los vector y scalar y operaciones y asi salgan.
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before parsing, so this note appears even when the toast follows.
                messageView.setText("El resultado de M3 es igual al de bultos,Ud eliga.");
                player.start();
                try {
                    // Fields are parsed in this order. The first empty or non-numeric one throws
                    // NumberFormatException and skips every result update, so the result views
                    // keep their previous text. Zero values do not throw, since the divisions
                    // below use double arithmetic.
                    volume = Double.parseDouble(volumeInput.getText().toString());
                    cementPerM3 = Double.parseDouble(cementPerM3View.getText().toString());
                    aggregateRatio = Double.parseDouble(aggregateRatioView.getText().toString());
                    waterRatio = Double.parseDouble(waterRatioView.getText().toString());
                    bagSize = Double.parseDouble(bagSizeInput.getText().toString());
                   cementBagWeight = Double.parseDouble(cementWeightView.getText().toString());
                   wastePercent = Double.parseDouble(wasteInput.getText().toString());

                   // Bags per m3 (cementPerM3 / bag weight) times volume, plus waste% of that.
                   // Example: 263.5 / 42.5 = 6.2 bags per m3, × 2 m3 = 12.4, + 5% = 13.02 bags.
                   double cementResult = ((cementPerM3 / cementBagWeight) * wastePercent *volume / 100) + (cementPerM3 / cementBagWeight) * volume;
                   // Adding 0.005 and truncating after ×100 rounds a positive value to two
                   // decimals: 13.02 + 0.005 = 13.025, × 100 → 1302, / 100.0 = 13.02. The
                   // concatenation happens inside String.valueOf, so it receives the finished
                   // string.
                   cementResultView.setText(String.valueOf((int) ((cementResult+0.005)*100) / 100.0
                            + "  bolsas o sacos de cemento"));
                    // The same volume × (1 + waste/100) scaling is applied to the aggregate ratio.
                    // With 1.05, 2 m3 and 5% this gives 2.205 m3.
                    double hormigonResult = (aggregateRatio * wastePercent * volume / 100) + volume * aggregateRatio;
                    hormigonResultView.setText(String.valueOf((int) ((hormigonResult+0.005)*100) / 100.0 + "  m3 de Hormigon"));
                    // Ratio × 1000 converts m3 of water to litres: 0.21 × 2 × 1000 = 420 L, + 5% =
                    // 441 L.
                    double waterResult= (volume * waterRatio * 1000 * wastePercent / 100) + volume * waterRatio * 1000;
                    waterResultView.setText(String.valueOf((int) ((waterResult+0.005)*100) / 100.0 + "  litros de Agua"));
                    // Converts m3 to litres (× 1000) and divides by the bag size, so the bag size
                    // is read as litres per bag. 2.205 m3 with 40 L bags gives 55.125 bags.
                    double bHormigonResult= hormigonResult/bagSize*1000;
                    bultosHormigonView.setText(String.valueOf((int) ((bHormigonResult+0.005)*100) / 100.0 + "  bultos de hormigon"));
                    // Water is already in litres, so it is divided by the bag size directly: 441 /
                    // 40 = 11.025 bags.
                    double bAguaResult= (waterResult)/bagSize;
                    bultosWaterView.setText(String.valueOf((int) ((bAguaResult+0.005)*100) / 100.0 + "  bultos de agua"));

                } catch (Exception e) {
                    // Any exception from the parses ends here, and none of the later result lines
                    // run for that click.
                    Toast.makeText(getApplicationContext(), "faltan datos", Toast.LENGTH_LONG).show();
                }
            }

        });

    }

    @Override
    protected void onDestroy() {
        // Frees the player created in onCreate. It is not started again after this.
        player.release();
        super.onDestroy();
    }
}
