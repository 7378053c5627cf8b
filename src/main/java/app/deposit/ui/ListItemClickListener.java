/*
 * Forwards a tap on one amount row to the listener of its AmountAdapter, passing the row's item
 * and the position captured when this listener was made.
 */
package app.deposit.ui;

import android.view.View;

import java.util.Objects;

import app.ui.misc.ClickTracker;

 /**
 * 存款模块内部类
 */
public final class ListItemClickListener implements View.OnClickListener
{
    /**
     * 外部类实例引用
     */
    public final AmountAdapter host;

    /**
     * 列表项数据
     */
    public final AmountItem item;

    /**
     * 列表项序号
     */
    public final int position;

    public ListItemClickListener(AmountAdapter host, AmountItem item, int index)
    {
        // 注入外部类、列表项、序号
        this.host = host;
        this.item = item;
        // The index is fixed when the row is bound, so it matches the row's place only until the
        // list changes without a rebind.
        this.position = index;
    }

    @Override
    public final void onClick(View view)
    {
        // 外部类实例调用
        AmountAdapter h = this.host;
        AmountItem i = this.item;
        int p = this.position;
        Objects.requireNonNull(h);

        ClickTracker.getInstance().track(view);
        // The adapter's listener must be set before the first tap, because it is read only here.
        h.listener.onItemClick(i, p);
    }
}
