/*
 * Shows a list of banks in a RecyclerView. Each row has an icon, a name broken onto one line per
 * word, and a green background with a tick when its bank is selected. Rows are inflated from
 * list_item_surepay_bank and held in a BankViewHolder through a ConstraintIconBinding. Binding a
 * row attaches a BankSelectClickListener that carries this adapter, the bank and its position. The
 * adapter reads the banks list live, so changed selection flags show only after the adapter is
 * notified.
 */
package app.deposit.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.ui.binding.ConstraintIconBinding;
import app.util.AppHelper;

import com.live.jim.R;

import java.util.ArrayList;

/**
 * 自定义银行信息列表
 */
public class BankListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The list is held by reference, and the adapter draws whatever it holds at bind time.
     */
    public ArrayList<BankInfo> banks;
    /**
     * OnBankClickListener declares no methods, so this reference is only stored.
     */
    public OnBankClickListener listener;

    public BankListAdapter(Context context, ArrayList<BankInfo> banks, OnBankClickListener listener) {
        this.context = context;
        this.banks = banks;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载列表项布局，逐个查找控件，缺失时抛出异常
        View view = AppHelper.inflateLayout(parent, R.layout.list_item_surepay_bank, parent, false);
        // id follows the view being looked up, so the failure message names the first one that is
        // missing.
        int id = R.id.bankIV;
        ImageView bankImage = (ImageView) view.findViewById(R.id.bankIV);
        if (bankImage != null) {
            id = R.id.bankListCL;
            ConstraintLayout bankList = (ConstraintLayout) view.findViewById(R.id.bankListCL);
            if (bankList != null) {
                id = R.id.bankListLayout;
                LinearLayout bankListLayout = (LinearLayout) view.findViewById(R.id.bankListLayout);
                if (bankListLayout != null) {
                    id = R.id.bankNameTV;
                    TextView bankName = (TextView) view.findViewById(R.id.bankNameTV);
                    if (bankName != null) {
                        id = R.id.bankTickIV;
                        ImageView bankTick = (ImageView) view.findViewById(R.id.bankTickIV);
                        if (bankTick != null) {
                            // This is reached only when all five views were found, and it casts
                            // the inflated root to ConstraintLayout.
                            ConstraintIconBinding binding = new ConstraintIconBinding((ConstraintLayout) view, bankImage,
                                    bankList, bankListLayout, bankName, bankTick);
                            return new BankViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // A layout without one of the views fails here, at row creation, with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int pos) {
        // 自定义View视图
        BankViewHolder holder = (BankViewHolder) h;
        // 获取当前位置的银行信息
        BankInfo bank = banks.get(pos);
        String url = bank.imageUrl;
        // A null or empty imageUrl shows the placeholder, and parseBank stores "" when the img key
        // is absent.
        if(url == null || url.isEmpty())
            // 获取不到银行图标则显示占位图标
            holder.binding.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder, null));
        else
            // 网络加载银行图标
            AppUtils.getInstance().loadImage(url, holder.binding.imageView, context);
        // 自定义银行名称,通过空格分隔划分为多行的名称
        String text = bank.bankName.replaceAll(" ", "\n");
        // Each space becomes a line break, so "Alpha Beta Bank" shows on three lines.
        holder.binding.titleText.setText(text);
        // 添加选中银行监听事件
        holder.binding.contentLayout.setOnClickListener(new BankSelectClickListener(this, bank, pos));
        // 选中的银行显示为绿色
        if(bank.selected) {
            // Both branches set the background and the tick, because a recycled row may still show
            // the other state.
            holder.binding.contentLayout.setBackgroundResource(R.drawable.light_green_rounded_corner_bg);
            holder.binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.contentLayout.setBackgroundResource(R.color.colorClear);
            // INVISIBLE keeps the tick's space, so selected and unselected rows keep the same
            // layout.
            holder.binding.iconImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    public interface OnBankClickListener {
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class BankViewHolder extends RecyclerView.ViewHolder {

        public ConstraintIconBinding binding;

        public BankViewHolder(ConstraintIconBinding binding) {
            // The binding's rootLayout becomes the holder's itemView.
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
