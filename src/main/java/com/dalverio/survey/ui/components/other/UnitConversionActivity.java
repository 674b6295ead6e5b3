/*
 * Converts a typed number between the units of one category and lists the result in every unit of
 * that category. Picking a category rebuilds the unit spinner from NAMES and resets it to the
 * first unit. A category change, a unit change or an edit then reruns convert, which goes through
 * the base unit: the value times the source unit's size, divided by each target unit's size. The
 * selected category index is the only shared state, and it indexes both tables.
 */
package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 单位换算: a value in one unit of a category (area, weight, length) shown in every unit of that category.
 * Each unit is given by its size in the category's base unit (square metre, kilogram, metre).
 */
public class UnitConversionActivity extends AppCompatActivity {
    /**
     * Row i must match SIZES row i in length and order, because convert walks both rows with one
     * index.
     */
    private static final String[][] NAMES = {
            {"平方米", "亩", "公顷", "平方公里"},
            {"克", "斤", "公斤", "吨"},
            {"厘米", "米", "公里", "尺", "丈", "里"},
    };
    /**
     * Where a ratio does not end, it is kept to 12 places, half-up. For example, a 亩 is 10000/15 =
     * 666.666666666667 square metres, a 尺 is 1/3 metre and a 丈 is 10/3 metres. No size is zero, so
     * the divisions in convert always have a non-zero divisor.
     */
    private static final BigDecimal[][] SIZES = {
            {BigDecimal.ONE, new BigDecimal(10000).divide(new BigDecimal(15), 12, RoundingMode.HALF_UP),
                    new BigDecimal(10000), new BigDecimal(1000000)},
            {new BigDecimal("0.001"), new BigDecimal("0.5"), BigDecimal.ONE, new BigDecimal(1000)},
            {new BigDecimal("0.01"), BigDecimal.ONE, new BigDecimal(1000),
                    BigDecimal.ONE.divide(new BigDecimal(3), 12, RoundingMode.HALF_UP),
                    BigDecimal.TEN.divide(new BigDecimal(3), 12, RoundingMode.HALF_UP), new BigDecimal(500)},
    };

    /**
     * 0 is area, 1 is weight and 2 is length; the value selects a row of NAMES and SIZES.
     */
    private int category;
    private EditText etValue;
    private Spinner spUnit;
    private TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_conversion);
        etValue = findViewById(R.id.etValue);
        spUnit = findViewById(R.id.spUnit);
        tvResult = findViewById(R.id.tvResult);
        ((RadioGroup) findViewById(R.id.rgCategory)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any id other than the weight or length button falls back to area.
            category = checkedId == R.id.rbWeight ? 1 : checkedId == R.id.rbLength ? 2 : 0;
            showUnits();
        });
        spUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                convert();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                convert();
            }
        });
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                convert();
            }
        });
        showUnits();
    }

    private void showUnits() {
        ArrayAdapter<String> units = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, NAMES[category]);
        units.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spUnit.setAdapter(units);
        spUnit.setSelection(0);
        convert();
    }

    /** Shows the entered value in every unit of the category; nothing for an empty or unreadable value. */
    private void convert() {
        String text = etValue.getText().toString().trim();
        // The spinner reports -1 when nothing is selected, which is read here as the first unit.
        int from = Math.max(spUnit.getSelectedItemPosition(), 0);
        BigDecimal value;
        try {
            // An empty field or partial input such as "-" or "." throws here, so the result is
            // cleared instead of showing zeros.
            value = new BigDecimal(text);
        } catch (NumberFormatException e) {
            tvResult.setText("");
            return;
        }
        BigDecimal base = value.multiply(SIZES[category][from]);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < NAMES[category].length; i++) {
            // Each result is rounded half-up to 4 places and its trailing zeros are dropped;
            // toPlainString keeps 1000 from printing as 1E+3. Example: 1 亩 gives a base of
            // 666.666666666667, which shows as 666.6667 平方米, 0.0667 公顷 and 0.0007 平方公里.
            BigDecimal converted = base.divide(SIZES[category][i], 4, RoundingMode.HALF_UP).stripTrailingZeros();
            if (result.length() > 0) {
                result.append('\n');
            }
            result.append(converted.toPlainString()).append(' ').append(NAMES[category][i]);
        }
        tvResult.setText(result);
    }
}
