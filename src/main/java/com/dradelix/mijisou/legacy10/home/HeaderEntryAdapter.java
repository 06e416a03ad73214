/*
 * List-row delegate for home entries of type 0, which builds the header text once, when the row
 * view is created. The text is a welcome line followed by the app name and a second line. It is
 * assembled in a SpannableStringBuilder, with a running start index marking where each color or
 * size span begins. Binding is empty, so a recycled header keeps the text set at creation.
 */
package com.dradelix.mijisou.legacy10.home;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.mijisou.R;
import com.dradelix.widgets.adapter.ItemDelegate;

public class HeaderEntryAdapter extends ItemDelegate {

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindHeaderEntry((HeaderViewHolder) holder, position, (HomeEntry) item);
    }

    @Override
    protected boolean isForItem(Object item, int position) {
        return isHeaderEntry((HomeEntry) item, position);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return createHeaderViewHolder(viewGroup);
    }

    protected boolean isHeaderEntry(HomeEntry entry, int position) {
        // Only type 0 is a header; the position is ignored.
        return entry.getType() == 0;
    }

    protected HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        Context ctx = parent.getContext();
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_home_entry_header, parent, false);

        TextView headerText = v.findViewById(R.id.headerText);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // start always equals the builder's length before the next append, so each span covers
        // exactly the text just added.
        int start = 0;
        // The trailing space is included in the white span.
        String part1 = ctx.getString(R.string.home_header_welcome) + " ";
        int len = part1.length();
        spannableStringBuilder.append(part1);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.commonWhite)), start, start+len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start += len;

        String part2 = ctx.getString(R.string.app_name);

        // The app name is split into two halves with different colors.
        len = part2.length()/2;
        spannableStringBuilder.append(part2);
        // The first half of the name gets the first color. For example, a 5-character name gives
        // len 5/2 = 2, so characters 0 and 1 of the name are colored.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.homeHeaderQing)), start, start+len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start += len;

        // The second half takes the remainder, 5 - 2 = 3 characters, so an odd-length name puts
        // its extra character in the second color.
        len = part2.length()-len;
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.homeHeaderLiu)), start, start+len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The 1.7x size span starts at 0, so it enlarges the welcome words as well as the app
        // name, and it stops before the newline.
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.7f), 0, start+len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start += len;
        spannableStringBuilder.append("\n");
        // Counts the appended newline so the next span starts after it.
        start+=1;

        String part3 = ctx.getString(R.string.home_header_protected);
        len = part3.length();
        spannableStringBuilder.append(part3);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.homeHeaderSecondLine)), start, start+len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A 1.0 size span keeps the second line at normal size, since the 1.7x span ends before
        // it.
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.0f), start, start+len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        headerText.setText(spannableStringBuilder);

        return new HeaderViewHolder(v);
    }

    protected void bindHeaderEntry(HeaderViewHolder holder, int index, HomeEntry entry) {
    }
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
