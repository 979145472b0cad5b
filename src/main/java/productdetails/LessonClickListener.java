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

    /**
     * Uses the lesson captured when the listener was built, not one looked up at click time.
     */
    @Override
    public void onClick(View view) {
        oa.j_2.f("this$0", adapter);
        ProductLesson item = this.lesson;
        oa.j_2.f("$item", item);
        adapter.onLessonClick.invoke(item);
    }
}
