-- The tables of MARIADB-DATABASE, made (when missing) by the plug-in when it first connects.
-- The players' statistics as their profiles hold them: one row a player, and one a player and ladder.
CREATE TABLE IF NOT EXISTS practice_players (
    uuid CHAR(36) NOT NULL PRIMARY KEY,
    name VARCHAR(16) NOT NULL,
    experience INT NOT NULL,
    win_streak INT NOT NULL,
    best_win_streak INT NOT NULL,
    lose_streak INT NOT NULL,
    best_lose_streak INT NOT NULL,
    updated TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS practice_ladder_stats (
    uuid CHAR(36) NOT NULL,
    ladder VARCHAR(64) NOT NULL,
    elo INT NOT NULL,
    unranked_wins INT NOT NULL,
    unranked_losses INT NOT NULL,
    ranked_wins INT NOT NULL,
    ranked_losses INT NOT NULL,
    kills INT NOT NULL,
    deaths INT NOT NULL,
    unranked_win_streak INT NOT NULL,
    unranked_best_win_streak INT NOT NULL,
    unranked_lose_streak INT NOT NULL,
    unranked_best_lose_streak INT NOT NULL,
    ranked_win_streak INT NOT NULL,
    ranked_best_win_streak INT NOT NULL,
    ranked_lose_streak INT NOT NULL,
    ranked_best_lose_streak INT NOT NULL,
    PRIMARY KEY (uuid, ladder)
);
