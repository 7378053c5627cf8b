/*
 * One guideline entry with title and content text, both filled by loadGuidelines.
 */
package app.affiliate;

public class GuidelineItem
{
    public String title;
    public String content;

    public GuidelineItem() { }
}
