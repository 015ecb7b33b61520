/*
 * Lists address-book contacts as rows from item_address_book, grouped under a letter header that
 * is visible only on the first entry of each group. Each row shows an avatar, a nick name and an
 * age badge marked by sex. Tapping a row opens an IM chat with that contact. The adapter keeps a
 * reference to the list it is given, so later changes to that list show once the caller notifies
 * the adapter.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.bean.AddressBook;
import com.example.paychat.util.IMUtil;
import com.example.paychat.view.CustomRoundAngleImageView;

import java.util.List;

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.ViewHolder> {

    private Context context;
    /**
     * Must not be null, because getItemCount and onBindViewHolder use it directly.
     */
    private List<AddressBook> data;
    private LayoutInflater inflater;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CustomRoundAngleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_first_word)
        TextView tvFirstWord;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public AddressBookAdapter(Context context, List<AddressBook> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public AddressBookAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressBookAdapter.ViewHolder(inflater.inflate(R.layout.item_address_book, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressBookAdapter.ViewHolder holder, int position) {
        final AddressBook addressBook = data.get(position);
        // The letter text is set on every row, but only rows where isFirst is true make it
        // visible, so each group shows its header once.
        holder.tvFirstWord.setText(addressBook.getWord());
        if (addressBook.isFirst()) {
            holder.tvFirstWord.setVisibility(View.VISIBLE);
        } else {
            holder.tvFirstWord.setVisibility(View.GONE);
        }
        holder.tvName.setText(addressBook.getAddressBook().getNick_name());
        // Sex 1 gives the ♂ badge, and every other value, 0 included, gives ♀. For example, sex 1
        // with age 24 shows "♂24" on the shape_sex_boy background.
        if (addressBook.getAddressBook().getSex() == 1) {
            holder.tvAge.setText("♂" + addressBook.getAddressBook().getAge());
            holder.tvAge.setBackgroundResource(R.drawable.shape_sex_boy);
        } else {
            holder.tvAge.setText("♀" + addressBook.getAddressBook().getAge());
            holder.tvAge.setBackgroundResource(R.drawable.shape_sex_girl);
        }
        // The click uses the contact bound to this position, which the final local captures.
        holder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMUtil.startChatWithUser(addressBook.getAddressBook().getCustomer_id(), addressBook.getAddressBook().getNick_name());
            }
        });
        // The same mipmap is shown while the photo loads and when it fails, so a reused row shows
        // it instead of the previous contact's avatar.
        Glide.with(context)
                .load(addressBook.getAddressBook().getPhoto())
                .placeholder(R.mipmap.occupation_map)
                .error(R.mipmap.occupation_map)
                .into(holder.ivAvatar);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
