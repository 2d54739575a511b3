package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;

public class OpticalFiberLinkInfoActivity extends TestActivity {

    @Override
    public void Custom_View() {
        super.Custom_View();
        findViewById(R.id.btn_luyou).setVisibility(View.VISIBLE);
        // Routing needs a saved record, since without a GID there is nothing to pass. Type "2"
        // opens the routing screen for a link, and the route info screen sends "1".
        findViewById(R.id.btn_luyou).setOnClickListener(v -> {
            if (mapData == null || mapData.get("GID") == null) {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, NewOpticalFiberActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("id", String.valueOf(mapData.get("GID")));
                startActivity(intent);
            }
        });
    }
}
