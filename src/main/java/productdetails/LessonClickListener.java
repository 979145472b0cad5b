/*
 * Passes a click on a lesson row to the adapter's lesson-click callback, using the lesson captured
 * when the listener was built.
 */
package productdetails;

import android.view.View;

import ir.co.sytario.nosrat.data.models.ProductLesson;

public final class LessonClickListener implements View.OnClickListener {

    public final LessonAdapter adapter;
    public final ProductLesson lesson;

    public LessonClickListener(LessonAdapter adapter, ProductLesson lesson) {
        this.adapter = adapter;
        this.lesson = lesson;
    }

    @Override
    public void onClick(View view) {
        // Either null check throws NullPointerException before the callback runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        ProductLesson item = this.lesson;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
        adapter.getOnLessonClick().invoke(item);
    }
}
