/*
 * Feeds a ViewPager one page per CardItem: each page is inflated from the item layout, filled with
 * its card's image and title, and added to the container, and destroyItem removes it again. A tap
 * on a page picks a target screen from the page's position, puts "num" = 0 into the intent, and
 * passes the intent to a builder obtained through b_2.
 */
package tm.foundation.nohchiadam.azkars;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import b.a.a.a.b_2;

import java.util.List;

public class CardPagerAdapter extends PagerAdapter {

    private List<CardItem> items;
    private Context context;

    public CardPagerAdapter(List<CardItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false, so the page is added to the container explicitly below, at index
        // 0.
        final View view = LayoutInflater.from(context).inflate(R.layout.item, container, false);
        ImageView imageView = view.findViewById(R.id.image);
        TextView textView = view.findViewById(R.id.title);
        imageView.setImageResource(items.get(position).getImage());
        textView.setText(items.get(position).getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Positions 0, 1 and 2 map to utro, vecher and namaz, and a tap on any later card
                // is ignored.
                switch (position) {
                    case 0: intent = new Intent(context, utro.class);
                    break;
                    case 1: intent = new Intent(context, vecher.class);
                    break;
                    case 2: intent = new Intent(context, namaz.class);
                    break;
                    default:
                        return;
                }
                intent.putExtra("num", 0);
                // The cast requires the adapter's context to be an Activity; any other context
                // type throws ClassCastException on tap.
                b_2.c_2 builder = b_2.f((Activity) context);
                builder.a(intent);
                builder.c(true);
                builder.b(true);
                builder.d();
            }
        });
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key object, so a plain equality
        // check ties the two together.
        return view.equals(o);
    }

}
