package eventbus;

/**
 * description: 事件订阅者
 */
public interface EventSubscriber {

    /**
     * Called for each event dispatched by the EventBus
     *
     * @param event Instance of {@link BusEvent}
     */
    void onEvent(BusEvent event);
}
