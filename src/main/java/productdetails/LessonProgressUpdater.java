/*
 * Runnable that writes a progress value into the adapter's lesson with the matching id and redraws
 * that row. The row is found by a linear scan; if no id matches, nothing changes.
 */
package productdetails;

import ir.co.sytario.nosrat.data.models.ProductLesson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LessonProgressUpdater implements Runnable {

    public final LessonAdapter adapter;
    public final int progress;
    public final int lessonId;

    public LessonProgressUpdater(LessonAdapter adapter, int progress, int lessonId) {
        this.adapter = adapter;
        this.progress = progress;
        this.lessonId = lessonId;
    }

    @Override
    public void run() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        List list = adapter.getLessons();
        Iterator it = list.iterator();
        // On duplicate ids the first match wins. For ids [4, 7, 9] and lessonId 7, the loop stops
        // with i = 1.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (((ProductLesson) it.next()).getId() == lessonId) {
                break;
            }
            i++;
        }
        if (i != -1) {
            ProductLesson lesson = (ProductLesson) list.get(i);
            lesson.setProgress(progress);
            // When progress is 101 no payload is sent, so the row is fully rebound; any other
            // value is passed as the payload for a partial update.
            if(progress == 101){
                adapter.notifyItemChanged(i, null);
            }else{
                adapter.notifyItemChanged(i, progress);
            }
        }
    }
}
