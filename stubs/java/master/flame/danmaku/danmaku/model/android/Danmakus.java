// Stand-in for DanmakuFlameMaster's Danmakus (master.flame.danmaku, not served): the items a
// parser produced, in start-time order.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class Danmakus implements Iterable<BaseDanmaku> {
    private final List<BaseDanmaku> items = new ArrayList<>();

    /** Inserts after every item that starts at the same time or earlier. */
    public void addItem(BaseDanmaku item) {
        int index = items.size();
        while (index > 0 && items.get(index - 1).getTime() > item.getTime()) {
            index--;
        }
        items.add(index, item);
    }

    public int size() {
        return items.size();
    }

    @Override
    public Iterator<BaseDanmaku> iterator() {
        return items.iterator();
    }
}
