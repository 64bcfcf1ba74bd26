package contract;

import java.util.List;

import events.EventDetails;
import feed.NewsItem;

/** Receives the news and events lists of Our World, or the error met loading them. */
public interface OurWorldView {
    void showNews(List<NewsItem> newsItems);

    void showNewsError(String message);

    void showEvents(List<EventDetails> events);

    void showEventsError(String message);
}
