package com.ixvevel.lg.Message;

import java.util.List;

/**
 * Body of the inbox delete call: the chosen message ids, or every message when is_all is true.
 */
public class SubmitInboxDeleteBody {
    /**
     * The field names are the body's keys, so renaming a field changes what is sent.
     */
    public List<Integer> inbox_message_ids;
    /**
     * This is a boxed Boolean, so it can be left null as well as true or false.
     */
    public Boolean is_all;

    public SubmitInboxDeleteBody(List<Integer> inboxMessageIds, Boolean isAll) {
        this.inbox_message_ids = inboxMessageIds;
        this.is_all = isAll;
    }
}
