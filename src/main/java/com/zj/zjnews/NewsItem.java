package com.zj.zjnews;

/**
 * A news type (a tab) or, in a tab's list, one news item.
 */
class NewsItem {
    String typeId;
    String typeName;
    String title;
    String url;
}
