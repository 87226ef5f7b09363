/*
 * Base fragment for screens hosted by MainActivity. It gives subclasses the host, its current
 * category and a channel list filtered from raw items.
 */
package ua.lormelor.lormelor.fragments;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.lormelor.activities.MainActivity;

public class MainActivityFragment extends Fragment {
    protected ArrayList<Channel> getChannels() {
        // Keeps only Channel elements, in order: for example, [channelA, someString, channelB]
        // gives [channelA, channelB]. A null raw list gives null.
        ArrayList<Object> rawItems = getRawItems();
        if (rawItems != null) {
            ArrayList<Channel> arrayList = new ArrayList<>();
            Iterator<Object> it = rawItems.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof Channel) {
                    arrayList.add((Channel) next);
                }
            }
            return arrayList;
        }
        return null;
    }

    protected ArrayList<Object> getRawItems() {
        // Always null; the cast only checks that the host is a MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        return null;
    }

    protected ChannelCategory getChannelCategory() {
        // Throws if the fragment is detached or the host is not a MainActivity.
        return ((MainActivity) getActivity()).getCurrentCategory();
    }

    protected MainActivity getMainActivity() {
        // Unlike getChannelCategory, this returns null when detached instead of throwing.
        if (getActivity() == null) {
            return null;
        }
        return (MainActivity) getActivity();
    }
}
