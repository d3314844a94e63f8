/*
 * Shows a version and its notes in a dialog that the got-it button dismisses; setContent fills
 * both texts.
 */
package com.dorritro.upgrademodel.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dorritro.upgrademodel.R;

/**
 * What a firmware version brings: the version and its description, closed by "got it".
 */
public class UpgradeDescriptionDialog extends Dialog {

    private final TextView tvVersion;
    private final TextView tvContent;

    public UpgradeDescriptionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_upgrade_description);
        tvVersion = findViewById(R.id.tv_version);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_got_it).setOnClickListener(v -> dismiss());
    }

    /**
     * Replaces both texts on each call; a null string shows as empty text.
     */
    public void setContent(String version, String content) {
        tvVersion.setText(version);
        tvContent.setText(content);
    }
}
