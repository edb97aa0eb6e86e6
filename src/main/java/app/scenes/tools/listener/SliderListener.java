package app.scenes.tools.listener;

/** Listens to a {@link SliderView}'s drag: its start, each value it ends on (with the slider's minimum), and its stop. */
public interface SliderListener {
    void onDragStart(SliderView slider, boolean fromUser);

    void onDragEnd(SliderView slider, float value, float min, boolean fromUser);

    void onDragStop(SliderView slider, boolean fromUser);
}
