/*
 * Shows the user agreement screen: the static activity_user_agreement layout with no behaviour of
 * its own.
 */
package com.example.paychat.login;

import android.os.Bundle;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
    }
}
