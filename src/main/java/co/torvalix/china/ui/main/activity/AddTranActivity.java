/*
 * Lists the languages to add as translations and lets the user confirm a choice. The language list
 * comes from DataUtil's shared langRoot and goes to AddTranAdapt with the current and
 * already-translated codes. The adapter owns the selection and reports its size, which enables or
 * disables the confirm button.
 */
package co.torvalix.china.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lueen.common.base.BaseActivity;

import java.util.ArrayList;

import co.torvalix.china.R;
import co.torvalix.china.ui.main.adapt.AddTranAdapt;
import co.torvalix.china.utils.DataUtil;

/**
 * Picks more languages to translate a dialog into. Extras: ALREADYTRANLANG (codes it is already
 * translated into) and CURRENTLANG. Confirming returns result 1 with the chosen codes as
 * NEEDTRANLANG.
 */
public class AddTranActivity extends BaseActivity {
    private RecyclerView recycleView;
    private TextView commit;
    private AddTranAdapt addTranAdapt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_tran;
    }

    @Override
    public void initView() {
        recycleView = findViewById(R.id.recycleView);
        commit = findViewById(R.id.commit);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The extra is null when the caller did not send it, so an empty list is passed instead
        // and the adapter always gets a list.
        ArrayList<String> already = getIntent().getStringArrayListExtra("ALREADYTRANLANG");
        addTranAdapt = new AddTranAdapt(mContext, DataUtil.getInstance().langRoot.getLangs(),
                getIntent().getStringExtra("CURRENTLANG"), already == null ? new ArrayList<>() : already);
        // Reports the selection count after each change; confirm is enabled only while at least
        // one language is picked.
        addTranAdapt.setOnSelectclick(select -> commit.setEnabled(select > 0));
        // Disabled from the start because nothing is selected yet.
        commit.setEnabled(false);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Copied into a fresh ArrayList, as the intent extra needs that type, so later
                // changes to the adapter's selection do not reach the result.
                intent.putStringArrayListExtra("NEEDTRANLANG", new ArrayList<>(addTranAdapt.selectList));
                // Result code 1, not RESULT_OK (-1), so the caller must check for 1. Leaving by
                // back instead sets no result, and the caller then gets RESULT_CANCELED.
                setResult(1, intent);
                finish();
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(addTranAdapt);
    }

    @Override
    public void initData() {
    }
}
