package com.beldetro.yuerfm.search;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.beldetro.yuerfm.R;

/**
 * Search screen: the box starts with the hint text it was opened with ("search_text").
 */
public class SearchHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_home);
        String text = getIntent().getStringExtra("search_text");
        if (text != null) {
            EditText etSearch = findViewById(R.id.et_search);
            etSearch.setText(text);
            etSearch.setSelection(text.length());
        }
        findViewById(R.id.tv_search_cancel).setOnClickListener(v -> finish());
    }
}
