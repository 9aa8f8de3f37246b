/*
 * Shows one cutoff notice: onCreate inflates the detail layout through data binding, binds the
 * CutoffEntity passed as the "data" Serializable extra to it, and closes the screen when the back
 * icon is tapped.
 */
package com.jaldebex.gasgateway;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jaldebex.gasgateway.databinding.ActivityCutoffDetailBinding;
import com.jaldebex.gasgateway.entity.CutoffEntity;

//关气通知详情
public class CutOffDetailActivity extends AppCompatActivity {
    ActivityCutoffDetailBinding binding;
    CutoffEntity entity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding=DataBindingUtil.setContentView(this,R.layout.activity_cutoff_detail);
        super.onCreate(savedInstanceState);

        // A missing extra gives null, which is bound as is.
        entity= (CutoffEntity) getIntent().getSerializableExtra("data");
        binding.setData(entity);

        binding.ivBack.setOnClickListener(v ->finish());
    }
}
