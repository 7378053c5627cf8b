package stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The withdraw job's endpoints (see StubServer): the form's data (the member's bank cards, kept by
 * PersonalRoutes in Account.extra "bank_cards", and the balance) and the submit, which takes the
 * amount off the balance and tells the member's inbox.
 */
final class WithdrawRoutes {
    private WithdrawRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET", "/api/mr/ww/wwPeDa", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            Map<String, Object> results = new LinkedHashMap<>();
            results.put("user_bank_cards", PersonalRoutes.cards(req.account));
            results.put("wallet_balance", req.account.balance);
            // A member whose number no OTP has verified (AccountRoutes) is asked to verify it first.
            results.put("user_verify", PersonalRoutes.verified(req.account));
            return StubServer.Reply.ok(results);
        });
        s.on("POST", "/api/mr/ww/wl", req -> {
            StubServer.Reply denied = StubServer.needMember(req);
            if (denied != null) {
                return denied;
            }
            String cardId = req.param("user_bank_card_id", "");
            Map<String, Object> card = PersonalRoutes.cards(req.account).stream()
                    .filter(c -> String.valueOf(c.get("id")).equals(cardId)).findFirst().orElse(null);
            if (card == null) {
                return StubServer.Reply.error(422, "Please choose one of your bank cards.");
            }
            double amount = Double.parseDouble(req.param("amount", "0"));
            @SuppressWarnings("unchecked")
            Map<String, Object> bank = (Map<String, Object>) card.get("bank");
            double min = Double.parseDouble((String) bank.get("min_withdrawal"));
            double max = Double.parseDouble((String) bank.get("max_withdrawal"));
            synchronized (req.account) {
                if (amount < min || amount > max) {
                    return StubServer.Reply.error(422, String.format("The amount must be from %.2f to %.2f.", min, max));
                }
                if (amount > req.account.balance) {
                    return StubServer.Reply.error(422, "Insufficient balance.");
                }
                req.account.balance -= amount;
            }
            String message = String.format("Your withdrawal of %.2f to %s is being processed.", amount, card.get("bank_account_number"));
            InboxRoutes.send(req.account, "Withdrawal", message);
            return AccountRoutes.message(message, Map.of("wallet_balance", req.account.balance));
        });
    }
}
